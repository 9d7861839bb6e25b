package src.hibernatebb.discussion;

import java.util.List;

import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Functional object for database access and manipulation.
 * 
 */
public class BoardManager {

	/**
	 * Returns every row of topics mapped to Topic by a native query, so the column names must
	 * match the Topic mapping. An empty table gives an empty list; null comes back only on
	 * ObjectNotFoundException.
	 */
	public List getTopics(){
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try {
			// Running Query
			Transaction tx = session.beginTransaction();
			List t = session.createSQLQuery( "SELECT * FROM topics" 
			).addEntity(Topic.class).list();
			session.flush();
			tx.commit();
			return t;
		} catch(ObjectNotFoundException e){
			return null;
		}
		
	}
	
	/**
	 * Checks whether the given password matches the stored password of the user.
	 * @param id The user name of the user to check.
	 * @param password The password to compare.
	 * @return true if the user exists and the passwords match, otherwise false.
	 */
	public boolean checkPassword(String id, String password) {
		// loadUser runs its own transaction. An unknown user comes back as null and counts as a
		// wrong password, not an error.
		User user = loadUser(id);

		if (user == null)
			return false;
		else if (user.getPassword().equals(password))
			return true;
		else
			return false;
	}

	/**
	 * Given a user ID, loadUser attempts to obtain that user from the database.
	 * If the object cannot be found, it returns null, otherwise the loaded user object.
	 * @param id The user name of the user to be loaded.
	 * @return the user that has been loaded.
	 */
	public User loadUser(String id) {
		
		// Create new user object, assuming the DB knows about them, this will be overwritten
		User u = new User();
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try {
			// running retrieve query
			Transaction tx = session.beginTransaction();
			// Fills the given instance from the row with this id. A missing row ends in
			// ObjectNotFoundException, which the catch below rolls back and turns into null.
			session.load(u, id);
			session.flush();
			tx.commit();
			return u;	
		} catch (ObjectNotFoundException e) {
			session.getTransaction().rollback();
			return null;
		}

	}

	/**
	 * Given a user object, saveUser decides whether to insert or update the given object, then it does the dirty work.
	 * @param user The object to update/save into the database.
	 * @throws Exception Due to the wonderful hibernate exception handling
	 */
	public void saveUser(User user) throws Exception {
		// The lookup finishes its own transaction before this one begins. An existing id leads to
		// update, so saving the same user twice does not insert a second row.
		User newuser = loadUser(user.getID());
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		// We can't find the user, insert
		if (newuser==null){
			Transaction tx = session.beginTransaction();
			session.save(user);
			session.flush();
			tx.commit();
			return;
		} else {
			Transaction tx = session.beginTransaction();
			session.update(user);
			session.flush();
			tx.commit();
			return;
		}
		
		
	}

	/** 
	 * Removes a user from the database.
	 * @param id The user id to be deleted from the database.
	 * @return Returns the user object that was deleted, or null if it could not be removed.
	 * @throws Exception Due to the wonderful hibernate exception handling
	 */
	public User removeUser(String id) throws Exception {
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		// Any failure, an unknown id included, rolls back and yields null. On success the returned
		// object holds the state read just before the delete.
		User user = new User();
		try {
			Transaction tx = session.beginTransaction();
			session.load(user, id);
			session.delete(user);
			session.flush();
			tx.commit();
		} catch (Exception e) {
			session.getTransaction().rollback();
			return null;
		}

		return user;
	}

	/**
	 * Loads a desired Post.
	 * @param id The id of the post to load from the database.
	 * @return Post that was loaded from the database.
	 */
	public Post loadPost(Long id) {
		// Create new post object, assuming the DB knows about it, this will be overwritten
		Post p = new Post();
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		
		try {
			// Run query
			Transaction tx = session.beginTransaction();
			// A null id makes Hibernate throw IllegalArgumentException instead of
			// ObjectNotFoundException. Both yield null, so savePost inserts a post that has no id
			// yet.
			session.load(p, id);
			session.flush();
			tx.commit();
			return p;
		} catch (ObjectNotFoundException e) {
			session.getTransaction().rollback();
			return null;
		} catch (IllegalArgumentException e) {
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Insert or update a post in the database. Determines appropriate action then goes and performs it.
	 * @param p Object of the post to be updated/saved.
	 * @throws Exception - thanks hibernate.
	 */
	public void savePost(Post p) throws Exception{
		// loadPost returns null for a null or unknown id, which sends the post to save().
		Post newpost = loadPost(p.getID());
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		// We can't find the post, insert
		if (newpost==null){
			Transaction tx = session.beginTransaction();
			session.save(p);
			session.flush();
			tx.commit();
			return;
		} else {
			Transaction tx = session.beginTransaction();
			session.update(p);
			session.flush();
			tx.commit();
			return;
		}

	}

	/**
	 * Removes a post from the database.
	 * @param id The id of the post to be removed.
	 * @return Returns the post that was removed, or null if it could not be removed.
	 */
	public Post removePost(Long id) throws Exception {
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Post p = new Post();
		
		try {
			Transaction tx = session.beginTransaction();
			session.load(p, id);
			session.delete(p);
			session.flush();
			tx.commit();
		} catch (Exception e) {
			session.getTransaction().rollback();
			return null;
		}

		return p;
	}

	/**
	 * Loads a topic from the database.
	 * @param id The name of the topic.
	 * @return The loaded topic.
	 */
	public Topic loadTopic(String id) {
		// Create new topic object, assuming the DB knows about it, this will be overwritten
		Topic t = new Topic();
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
		// Run query
			Transaction tx = session.beginTransaction();
			// load(Class, id) may return an uninitialised proxy. It is handed to the Topic
			// constructor while the transaction is still open, and a missing row surfaces as
			// ObjectNotFoundException.
			t = new Topic((Topic) session.load(Topic.class, id));
			session.flush();
			tx.commit();
			return t;
		} catch (ObjectNotFoundException e) {
			session.getTransaction().rollback();
			return null;
		}
		
	}

	/**
	 * Insert or update a topic. Checks to see what it has to do, then does it.
	 * @param t The Topic object to update or save.
	 * @throws Exception thanks hibernate.
	 */
	public void saveTopic(Topic t) throws Exception {
		// An existing name leads to update, which writes the topic as given over the stored one.
		Topic newtopic = loadTopic(t.getID());
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		// We can't find the topic, insert
		if (newtopic==null){
			Transaction tx = session.beginTransaction();
			session.save(t);
			session.flush();
			tx.commit();
			return;
		} else {
			Transaction tx = session.beginTransaction();
			session.update(t);
			session.flush();
			tx.commit();
			return;	
		}

	}

	/**
	 * Removing a topic from the database.
	 * @param id The name of the topic to be removed.
	 * @return Topic that was removed, or null if it could not be removed.
	 */
	public Topic removeTopic(String id) throws Exception {
		// Same rule as removeUser: any failure rolls back and yields null.
		Topic t = new Topic();
		
		// Opening hibernate session for transaction
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			Transaction tx = session.beginTransaction();
			session.load(t, id);
			session.delete(t);
			session.flush();
			tx.commit();
		} catch (Exception e) {
			session.getTransaction().rollback();
			return null;
		}

		return t;
	}
}
