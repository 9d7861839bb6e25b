package src.hibernatebb.discussion;

/**
 * A post in a topic: its subject, its body and who posted it.
 */
public class Post {

	// Made by the database, null until the post is saved
	private Long id;
	/**
	 * This class has no setter for the id, so nothing here can assign one.
	 */
	private String subject;
	private String body;
	/**
	 * Holds the whole User, so PostTest saves that user before saving the post.
	 */
	private User poster;

	/**
	 * @return the id of the post, or null if it was never saved.
	 */
	public Long getID() {
		return id;
	}

	/**
	 * @return the subject.
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject The subject.
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the body.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body The body.
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * @return the user who posted it.
	 */
	public User getPoster() {
		return poster;
	}

	/**
	 * @param poster The user who posted it.
	 */
	public void setPoster(User poster) {
		this.poster = poster;
	}
}
