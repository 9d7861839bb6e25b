<%@ page import="java.net.URLEncoder, java.util.Iterator, src.hibernatebb.discussion.*" %>
<html>
<head><title>Board</title></head>
<body>
<h1>Board</h1>
<% if (request.getAttribute("message") != null) { %>
<p><%= request.getAttribute("message") %></p>
<% } %>
<% User user = (User) session.getAttribute("user");
if (user != null) { %>
<p>Signed in as <%= user.getID() %></p>
<% } else { %>
<form action="NewUserServlet" method="post">
<p>User <input name="user"> Password <input name="password" type="password"> <input type="submit" value="Sign up or sign in"></p>
</form>
<% } %>
<h2>Topics</h2>
<ul>
<% for (Iterator i = new BoardManager().getTopics().iterator(); i.hasNext();) {
	String name = ((Topic) i.next()).getID(); %>
<li><a href="TopicSelectServlet?topic=<%= URLEncoder.encode(name, "UTF-8") %>"><%= name %></a></li>
<% } %>
</ul>
<form action="PostTopicServlet" method="post">
<p>New topic <input name="topic"> <input type="submit" value="Start"></p>
</form>
</body>
</html>
