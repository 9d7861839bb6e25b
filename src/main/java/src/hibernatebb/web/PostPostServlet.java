package src.hibernatebb.web;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Posts a reply into the current topic of the session.
 */
public class PostPostServlet extends HttpServlet {

	/**
	 * Adds a post with the parameters subject and body, by the signed in user, at the end of the current topic,
	 * and shows the topic. With no current topic it shows the board page.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String subject = request.getParameter("subject");
		String body = request.getParameter("body");
		HttpSession session = request.getSession();
		User user = (User) session.getAttribute("user");
		String name = (String) session.getAttribute("topic");
		BoardManager bm = new BoardManager();
		// The current topic name is put in the session by PostTopicServlet and TopicSelectServlet.
		// It is reloaded on every post, and a topic removed since then gives null.
		Topic topic = name == null ? null : bm.loadTopic(name);

		try {
			if (user == null) {
				request.setAttribute("message", "Please sign in to post.");
			} else if (topic == null) {
				// Nothing to post into
			} else if (subject == null || subject.length() == 0 || body == null || body.length() == 0) {
				request.setAttribute("message", "Please give the post a subject and a body.");
			} else {
				Post post = new Post();
				post.setSubject(subject);
				post.setBody(body);
				post.setPoster(user);
				// The post gets no id of its own. It is stored by saving the topic, which exists
				// here, so saveTopic updates the topic with the longer post list.
				topic.getPosts().add(post);
				bm.saveTopic(topic);
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}

		// Set even when null. With no topic the board page is shown without a message.
		request.setAttribute("topic", topic);
		RequestDispatcher dispatcher = request.getRequestDispatcher(topic == null ? "/index.jsp" : "/topic.jsp");
		dispatcher.forward(request, response);
	}
}
