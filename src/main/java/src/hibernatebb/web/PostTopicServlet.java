package src.hibernatebb.web;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Topic;

/**
 * Starts a new topic.
 */
public class PostTopicServlet extends HttpServlet {

	/**
	 * Saves a topic named by the parameter topic, makes it the current topic of the session and shows it.
	 * Nobody signed in, an empty name or a taken name gives the board page with a message.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("topic");
		HttpSession session = request.getSession();
		BoardManager bm = new BoardManager();
		// Stays the board page unless the topic is saved.
		String page = "/index.jsp";

		try {
			// Checked before the name, so without a sign in no lookup is made.
			if (session.getAttribute("user") == null) {
				request.setAttribute("message", "Please sign in to start a topic.");
			} else if (name == null || name.length() == 0) {
				request.setAttribute("message", "Please give the topic a name.");
			} else if (bm.loadTopic(name) != null) {
				// Saving over a topic would replace its posts
				request.setAttribute("message", "There is a topic by that name already.");
			} else {
				Topic topic = new Topic();
				topic.setID(name);
				bm.saveTopic(topic);
				// The session holds only the name. PostPostServlet reloads the topic from it on
				// each post.
				session.setAttribute("topic", name);
				request.setAttribute("topic", topic);
				page = "/topic.jsp";
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}

		RequestDispatcher dispatcher = request.getRequestDispatcher(page);
		dispatcher.forward(request, response);
	}
}
