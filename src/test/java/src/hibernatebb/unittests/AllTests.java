/*
 * Builds one JUnit 3 suite from the user, post, topic and servlet test classes, added in a fixed
 * order so they run one after another.
 */
package src.hibernatebb.unittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		// The name given here labels the suite in the runner's report.
		TestSuite suite = new TestSuite("BB System Test");
		
		//$JUnit-BEGIN$
		suite.addTestSuite(UserTest.class);
		suite.addTestSuite(PostTest.class);
		suite.addTestSuite(TopicTest.class);
		suite.addTestSuite(TopicSelectServletTest.class);
		suite.addTestSuite(NewUserServletTest.class);
		suite.addTestSuite(PostServletsTest.class);
		//$JUnit-END$
		
		return suite;
	}
	
}
