package src.hibernatebb.web;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.User;

/**
 * Signs up a new user, or signs in one who comes back.
 */
public class NewUserServlet extends HttpServlet {

	/**
	 * Saves a user by a name nobody has, or checks the password of a name that is taken,
	 * and keeps the user in the session. Shows the board page.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String name = request.getParameter("user");
		String password = request.getParameter("password");
		BoardManager bm = new BoardManager();
		User user = null;

		try {
			// Missing or empty fields are turned away before any database access, so no user is
			// stored without a name or a password.
			if (name == null || name.length() == 0 || password == null || password.length() == 0) {
				request.setAttribute("message", "Please give a user name and a password.");
			} else if (bm.loadUser(name) == null) {
				// A new name, sign up
				user = new User(name, password);
				bm.saveUser(user);
			} else if (bm.checkPassword(name, password)) {
				// The session keeps a new User built from the request values, not the stored
				// object. After a passed check both hold the same name and password.
				user = new User(name, password);
			} else {
				request.setAttribute("message", "Wrong password for " + name + ".");
			}
		} catch (Exception e) {
			throw new ServletException(e);
		}

		// Only a sign up or a matching password puts a user in the session. A failed attempt
		// leaves any earlier sign in as it is.
		if (user != null) {
			HttpSession session = request.getSession();
			session.setAttribute("user", user);
		}

		RequestDispatcher dispatcher = request.getRequestDispatcher("/index.jsp");
		dispatcher.forward(request, response);
	}
}
