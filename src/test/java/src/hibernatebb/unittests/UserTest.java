package src.hibernatebb.unittests;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.User;

/**
 * UnitTesting for the User object. Making sure we can save and load that shit.
 * 
 *
 */

public class UserTest extends TestCase {
	
	// Our scrapping generic handle
	BoardManager bm = new BoardManager();
	
	//Our Sample User
	User u1;
	User u2;
	User u3;
	User u4;
	

	/**
	 * Load up a user object into the database so we can figure shit out with it.
	 */
	protected void setUp() throws Exception {
			u1 = new User("JoMomma", "JoOky");
		bm.saveUser(u1);
	}

	/**
	 * Deletion on tears.
	 */
	protected void tearDown() throws Exception {
		// Only u1 is removed. The user from testUserSave stays, and a later run updates it instead
		// of inserting.
		bm.removeUser(u1.getID());
		super.tearDown();
	}
	
	/**
	 * Test to check the constructor and the loading of it.
	 */
	public void testUserLoad(){
		u2 = bm.loadUser(u1.getID());
		// Joining id and password checks both fields in one assertion.
		Assert.assertEquals(u1.getID()+u1.getPassword(),u2.getID()+u2.getPassword());
	}
	
	/**
	 * Test to check the user save methods.
	 * @throws Exception
	 */
	public void testUserSave() throws Exception {
		u3 = new User("j$Money","jookY");
		bm.saveUser(u3);
		
		u4 = new User(bm.loadUser(u3.getID()));
		Assert.assertEquals("j$Money"+"jookY",u4.getID()+u4.getPassword());
	}

}
