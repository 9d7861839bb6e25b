package src.hibernatebb.discussion;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory of the board, built from hibernate.cfg.xml.
 */
public class HibernateUtil {

	/**
	 * Built once when the class loads; a bad hibernate.cfg.xml fails that class load, not this
	 * getter.
	 */
	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	/**
	 * Gives the SessionFactory of the board.
	 * @return the SessionFactory.
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
