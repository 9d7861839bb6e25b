package src.hibernatebb.unittests;

import static org.mockito.Mockito.*;

import java.util.Iterator;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Drives a servlet through mocks of the request, response, session and dispatcher.
 * Each test has a saved user, and a saved topic of one post by that user under a name no run has used.
 */
public abstract class ServletTestCase extends TestCase {

	/**
	 * JUnit 3 makes one instance per test method, so these mocks and objects are fresh for each
	 * test.
	 */
	BoardManager bm = new BoardManager();
	HttpServletRequest request = mock(HttpServletRequest.class);
	HttpServletResponse response = mock(HttpServletResponse.class);
	HttpSession session = mock(HttpSession.class);
	RequestDispatcher dispatcher = mock(RequestDispatcher.class);
	User user = new User("s$Money", "jooky");
	Topic topic = new Topic();

	protected void setUp() throws Exception {
		when(request.getSession()).thenReturn(session);
		// Every path gives the same dispatcher mock: assertForwardedTo checks the path on request
		// and the forward on dispatcher.
		when(request.getRequestDispatcher(anyString())).thenReturn(dispatcher);
		bm.saveUser(user);

		Post post = new Post();
		post.setSubject("First");
		post.setBody("Body");
		post.setPoster(user);
		// The test name plus the time in milliseconds keeps reruns against the same database off a
		// taken name.
		topic.setID(getName() + " " + System.currentTimeMillis());
		topic.getPosts().add(post);
		bm.saveTopic(topic);
	}

	/**
	 * Sends a request to the servlet.
	 * @param method GET or POST.
	 * @param parameters Names and values, one after the other.
	 */
	void send(HttpServlet servlet, String method, String... parameters) throws Exception {
		when(request.getMethod()).thenReturn(method);
		// Parameters come as name, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < parameters.length; i += 2)
			when(request.getParameter(parameters[i])).thenReturn(parameters[i + 1]);
		servlet.service(request, response);
	}

	/**
	 * Checks that the servlet forwarded to the page.
	 */
	void assertForwardedTo(String page) throws Exception {
		verify(request).getRequestDispatcher(page);
		verify(dispatcher).forward(request, response);
	}

	/**
	 * @return the subjects of the posts of a topic, each with its poster, in order.
	 */
	String postsOf(Topic t) {
		// Gives "" for a topic with no posts; the setUp topic gives "First by s$Money;".
		String s = "";
		for (Iterator i = t.getPosts().iterator(); i.hasNext();) {
			Post p = (Post) i.next();
			s += p.getSubject() + " by " + p.getPoster().getID() + ";";
		}
		return s;
	}
}
