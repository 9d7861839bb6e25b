package src.hibernatebb.unittests;

import static org.mockito.Mockito.*;

import src.hibernatebb.discussion.User;
import src.hibernatebb.web.PostPostServlet;
import src.hibernatebb.web.PostTopicServlet;

/**
 * Starting a topic through PostTopicServlet, and replying through PostPostServlet.
 */
public class PostServletsTest extends ServletTestCase {

	/**
	 * A signed in user starts a topic and lands on its page.
	 */
	public void testStartTopic() throws Exception {
		// Adding a suffix to the unique setUp name gives a topic name nobody has used.
		String name = topic.getID() + " new";
		when(session.getAttribute("user")).thenReturn(user);
		send(new PostTopicServlet(), "POST", "topic", name);

		assertForwardedTo("/topic.jsp");
		verify(session).setAttribute("topic", name);
		assertNotNull(bm.loadTopic(name));
	}

	/**
	 * A taken name gives a message and leaves that topic as it was.
	 */
	public void testTakenTopicName() throws Exception {
		when(session.getAttribute("user")).thenReturn(user);
		send(new PostTopicServlet(), "POST", "topic", topic.getID());

		assertForwardedTo("/index.jsp");
		verify(request).setAttribute(eq("message"), anyString());
		// The setUp topic still holds only its first post, so the taken topic was not replaced.
		assertEquals("First by s$Money;", postsOf(bm.loadTopic(topic.getID())));
	}

	/**
	 * A reply is added at the end of the current topic.
	 */
	public void testReply() throws Exception {
		User replier = new User("r$Money", "pw");
		bm.saveUser(replier);
		// The replier is saved first, so the reply's poster is a stored user.
		when(session.getAttribute("user")).thenReturn(replier);
		when(session.getAttribute("topic")).thenReturn(topic.getID());
		send(new PostPostServlet(), "POST", "subject", "Reply", "body", "Text");

		assertForwardedTo("/topic.jsp");
		assertEquals("First by s$Money;Reply by r$Money;", postsOf(bm.loadTopic(topic.getID())));
	}

	/**
	 * A visitor who is not signed in, or a post with an empty subject, gets a message and saves nothing.
	 */
	public void testPostRefused() throws Exception {
		// The first request has no user in the session. The second has a user but an empty
		// subject. Each must set a message.
		when(session.getAttribute("topic")).thenReturn(topic.getID());
		send(new PostPostServlet(), "POST", "subject", "Reply", "body", "Text");
		when(session.getAttribute("user")).thenReturn(user);
		send(new PostPostServlet(), "POST", "subject", "", "body", "Text");

		verify(request, times(2)).setAttribute(eq("message"), anyString());
		assertEquals("First by s$Money;", postsOf(bm.loadTopic(topic.getID())));
	}
}
