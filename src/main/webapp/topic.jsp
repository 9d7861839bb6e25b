<%@ page import="java.util.Iterator, src.hibernatebb.discussion.*" %>
<% Topic topic = (Topic) request.getAttribute("topic"); %>
<html>
<head><title><%= topic.getID() %></title></head>
<body>
<h1><%= topic.getID() %></h1>
<% if (request.getAttribute("message") != null) { %>
<p><%= request.getAttribute("message") %></p>
<% } %>
<% for (Iterator i = topic.getPosts().iterator(); i.hasNext();) {
	Post post = (Post) i.next(); %>
<h3><%= post.getSubject() %></h3>
<p>by <%= post.getPoster().getID() %></p>
<p><%= post.getBody() %></p>
<% } %>
<form action="PostPostServlet" method="post">
<p>Subject <input name="subject"></p>
<p><textarea name="body"></textarea></p>
<p><input type="submit" value="Reply"></p>
</form>
<p><a href="index.jsp">Back to the board</a></p>
</body>
</html>
