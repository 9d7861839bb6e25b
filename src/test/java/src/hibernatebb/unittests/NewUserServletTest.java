package src.hibernatebb.unittests;

import static org.mockito.Mockito.*;

import org.mockito.ArgumentCaptor;

import src.hibernatebb.discussion.User;
import src.hibernatebb.web.NewUserServlet;

/**
 * Signing up and signing in through NewUserServlet.
 */
public class NewUserServletTest extends ServletTestCase {

	/**
	 * A name nobody has is saved and signed in.
	 */
	public void testSignUp() throws Exception {
		// The topic name holds the test name and a time, so no user has taken it yet.
		String name = topic.getID();
		send(new NewUserServlet(), "POST", "user", name, "password", "pw");

		assertForwardedTo("/index.jsp");
		ArgumentCaptor signedIn = ArgumentCaptor.forClass(User.class);
		verify(session).setAttribute(eq("user"), signedIn.capture());
		assertEquals(name, ((User) signedIn.getValue()).getID());
		// Proves the new user was saved, not only put in the session.
		assertTrue(bm.checkPassword(name, "pw"));
	}

	/**
	 * A taken name with its password signs in.
	 */
	public void testSignIn() throws Exception {
		send(new NewUserServlet(), "POST", "user", user.getID(), "password", user.getPassword());

		verify(session).setAttribute(eq("user"), any(User.class));
	}

	/**
	 * A taken name with a wrong password signs nobody in and keeps its password.
	 */
	public void testWrongPassword() throws Exception {
		send(new NewUserServlet(), "POST", "user", user.getID(), "password", "wrong");

		assertForwardedTo("/index.jsp");
		verify(request).setAttribute(eq("message"), anyString());
		// No session attribute at all is set, so a refused sign-in leaves nobody signed in.
		verify(session, never()).setAttribute(anyString(), any());
		assertTrue(bm.checkPassword(user.getID(), user.getPassword()));
	}

	/**
	 * An empty field gives a message and saves nothing.
	 */
	public void testEmptyField() throws Exception {
		send(new NewUserServlet(), "POST", "user", topic.getID(), "password", "");

		verify(request).setAttribute(eq("message"), anyString());
		verify(session, never()).setAttribute(anyString(), any());
		// A blank password must not create the user, so loadUser gives null.
		assertNull(bm.loadUser(topic.getID()));
	}
}
