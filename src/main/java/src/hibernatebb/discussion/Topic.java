package src.hibernatebb.discussion;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic of the board, known by its name, with its posts in the order they were posted.
 */
public class Topic {

	private String id;
	/**
	 * Starts empty, so getPosts().add works on a new topic without calling setPosts.
	 */
	private List posts = new ArrayList();

	/**
	 * Makes a topic with no name and no posts.
	 */
	public Topic() {
	}

	/**
	 * Makes a copy of a topic, holding the same posts.
	 * @param t The topic to copy.
	 */
	public Topic(Topic t) {
		id = t.getID();
		// Shares the same list, not a copy: a post added through either topic shows in both.
		posts = t.getPosts();
	}

	/**
	 * @return the name of the topic.
	 */
	public String getID() {
		return id;
	}

	/**
	 * @param id The name of the topic.
	 */
	public void setID(String id) {
		this.id = id;
	}

	/**
	 * @return the posts, in the order they were posted.
	 */
	public List getPosts() {
		return posts;
	}

	/**
	 * @param posts The posts, in the order they were posted.
	 */
	public void setPosts(List posts) {
		this.posts = posts;
	}
}
