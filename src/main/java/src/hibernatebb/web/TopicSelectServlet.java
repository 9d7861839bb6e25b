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
 * Opens a topic, so that its posts can be read and replied to.
 */
public class TopicSelectServlet extends HttpServlet {

	/**
	 * Shows the topic named by the parameter topic and makes it the current topic of the session.
	 * An empty or unknown name gives the board page with a message.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("topic");
		Topic topic = null;
		// A missing or empty name is not looked up and gets the same message as an unknown one.
		if (name != null && name.length() > 0)
			topic = new BoardManager().loadTopic(name);

		RequestDispatcher dispatcher;
		if (topic == null) {
			request.setAttribute("message", "There is no topic by that name.");
			dispatcher = request.getRequestDispatcher("/index.jsp");
		} else {
			// A session is created only once a topic is found. A failed lookup leaves the current
			// topic of an existing session unchanged.
			HttpSession session = request.getSession();
			session.setAttribute("topic", name);
			request.setAttribute("topic", topic);
			dispatcher = request.getRequestDispatcher("/topic.jsp");
		}
		dispatcher.forward(request, response);
	}
}
