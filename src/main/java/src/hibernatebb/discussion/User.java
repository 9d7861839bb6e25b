package src.hibernatebb.discussion;

/**
 * A user of the board, known by their user name.
 */
public class User {

	private String id;
	private String password;

	/**
	 * Makes an empty user, for Hibernate to fill.
	 */
	public User() {
	}

	/**
	 * Makes a user.
	 * @param id The user name.
	 * @param password The password.
	 */
	public User(String id, String password) {
		this.id = id;
		this.password = password;
	}

	/**
	 * Makes a copy of a user.
	 * @param u The user to copy.
	 */
	public User(User u) {
		// A null u throws NullPointerException here, before any field is set.
		this(u.getID(), u.getPassword());
	}

	/**
	 * @return the user name.
	 */
	public String getID() {
		return id;
	}

	/**
	 * @return the password.
	 */
	public String getPassword() {
		return password;
	}
}
