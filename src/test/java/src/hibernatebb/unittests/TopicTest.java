package src.hibernatebb.unittests;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.Topic;
import src.hibernatebb.discussion.User;

/**
 * Tests share one database and tearDown removes nothing, so topics and the user from earlier runs
 * remain. On a repeat run saveTopic and saveUser update rather than insert.
 */
public class TopicTest extends TestCase {
	// Topic to test with.
	Topic t = new Topic();
	Topic tn = new Topic();
	
	// Supplemental stuff
	List plist = new ArrayList();
	List chklist = new ArrayList();
	ListIterator l1;
	ListIterator l2;
	Post p1,p2,p3,p4;
	// User objects
	User u1 = new User("b$Money","ykooj");
	User u2,u3;
	BoardManager bm = new BoardManager();
	
	// Random testing topics
	Topic t1,t2,t3;
	
	
	// SetUp stuff
	protected void setUp() throws Exception {
		// Runs before every test. u1 must be stored before the posts name it as poster, and
		// saveUser updates it when it already exists.
		super.setUp();
		
		// Set up
		bm.saveUser(u1);
		
		p1 = new Post();
		p2 = new Post();
		p3 = new Post();
		
		p1.setSubject("Test1");
		p2.setSubject("Test2");
		p3.setSubject("Test3");
		
		p1.setBody("TestBody1");
		p2.setBody("TestBody2");
		p3.setBody("TestBody3");
		
		p1.setPoster(u1);
		p2.setPoster(u1);
		p3.setPoster(u1);
		
		t.setID("The Test Topic");
	}

	
	
	// BREAK IT DOWN!
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Tests saving and loading topics.
	 * Also this incidentally tests checking to make sure that saveUser works properly.
	 * @throws Exception
	 */
	public void testTopicSave() throws Exception{
		
		
		// Save stupid Topic
		bm.saveTopic(t);
		
		// Misc extra topics
		t1 = new Topic();
		t2 = new Topic();
		t3 = new Topic();
		t1.setID("Much ado about nothing");
		t2.setID("Why we deserve extra credit");
		t3.setID("The secret to Jooky");
		p4 = new Post();
		p4.setSubject("The real jooky");
		p4.setBody("Its jooky its jooky, party in a can!");
		p4.setPoster(u1);
		bm.saveTopic(t1);
		bm.saveTopic(t2);
		
		chklist.add(p4);
		bm.saveTopic(t3);
		// The posts are set only after t3 is saved, so t3 is stored without them.
		t3.setPosts(chklist);
		
		// Ok, create a second Topic object and load the saved information into it.
		tn = bm.loadTopic(t.getID());
		// Assert that the two Topics are equal.
		Assert.assertEquals(t.getID(),tn.getID());
		
		
		// Now we fill the posts up now!
		plist.add(p1);
		plist.add(p2);
		plist.add(p3);
		
		t.setPosts(plist);
		
		
		// Saving the one with posts into the DB
		bm.saveTopic(t);	
		tn = bm.loadTopic(t.getID());
		chklist = tn.getPosts();
		
		// Yuck this is so bad, but this is how one compares two lists of objects without knowing what length they are.
		
		
		l1 = plist.listIterator();
		l2 = chklist.listIterator();
		
		// Stops at the shorter list, so only matching positions are compared, by subject and in
		// order.
		while (l1.hasNext() && l2.hasNext()){
			// p1 and p2 are reused as loop variables. The fixture posts they held are not needed
			// after the save.
			p1 = (Post)l1.next();
			p2 = (Post)l2.next();
			
			System.out.println(p1.getPoster().getID());
			System.out.println("Orig: "+p1.getSubject()+p1.getPoster().getID()+" ||| New: "+p2.getSubject()+p2.getPoster().getID());
			
			
			Assert.assertEquals(p1.getSubject(),p2.getSubject());
		}
		
	}
	
	
	/**
	 * A test attempting to query all topics.
	 * @throws Exception thanks hibernate.
	 */
	
	public void testGetTopics() throws Exception {
		List l = bm.getTopics();
		ListIterator li = l.listIterator();
		while(li.hasNext()){
			System.out.println(((Topic)li.next()).getID());
			// Always passes. The test fails only if getTopics throws or returns null.
			assertTrue(true);
		}
	}
	
	public void testGetUserFromTopic() throws Exception{
		// Relies on the topic saved by testTopicSave in this run or an earlier one. With no such
		// topic, loadTopic returns null.
		Topic top = bm.loadTopic("The Test Topic");
		List l = top.getPosts();
		ListIterator li = l.listIterator();
		while (li.hasNext()){
			System.out.println(((Post)li.next()).getPoster().getID());
			assertTrue(true);
		}
	}
}
