package src.hibernatebb.unittests;

import static org.mockito.Mockito.*;

import org.mockito.ArgumentCaptor;

import src.hibernatebb.discussion.Topic;
import src.hibernatebb.web.TopicSelectServlet;

/**
 * Opening a topic through TopicSelectServlet.
 */
public class TopicSelectServletTest extends ServletTestCase {

	/**
	 * A known topic is shown with its posts and becomes the current topic.
	 */
	public void testOpenTopic() throws Exception {
		send(new TopicSelectServlet(), "GET", "topic", topic.getID());

		assertForwardedTo("/topic.jsp");
		// The session keeps only the topic name, while the request gets the loaded Topic for the
		// page.
		verify(session).setAttribute("topic", topic.getID());
		ArgumentCaptor shown = ArgumentCaptor.forClass(Topic.class);
		verify(request).setAttribute(eq("topic"), shown.capture());
		assertEquals("First by s$Money;", postsOf((Topic) shown.getValue()));
	}

	/**
	 * An unknown topic gives the board page with a message.
	 */
	public void testOpenUnknownTopic() throws Exception {
		send(new TopicSelectServlet(), "GET", "topic", topic.getID() + " nope");

		assertForwardedTo("/index.jsp");
		verify(request).setAttribute(eq("message"), anyString());
		// An unknown name must not change the current topic in the session.
		verify(session, never()).setAttribute(anyString(), any());
	}
}
