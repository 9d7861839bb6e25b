package src.hibernatebb.unittests;

import junit.framework.Assert;
import junit.framework.TestCase;

import src.hibernatebb.discussion.BoardManager;
import src.hibernatebb.discussion.Post;
import src.hibernatebb.discussion.User;

/**
 * UnitTesting for the Post object: saving, loading, changing and removing a post.
 */
public class PostTest extends TestCase {

	BoardManager bm = new BoardManager();

	/**
	 * Saves a post by a saved user, loads it back, changes it and removes it.
	 * @throws Exception
	 */
	public void testPostSaveLoadRemove() throws Exception {
		// The poster is saved before the post that refers to it.
		User u = new User("p$Money", "kooj");
		bm.saveUser(u);
		Post p = new Post();
		p.setSubject("Subject");
		p.setBody("Body");
		p.setPoster(u);
		bm.savePost(p);

		// The id is only set by savePost, so loading by it proves the save gave one.
		Post loaded = bm.loadPost(p.getID());
		Assert.assertEquals("Subject" + "Body" + "p$Money", loaded.getSubject() + loaded.getBody() + loaded.getPoster().getID());

		loaded.setBody("Changed");
		bm.savePost(loaded);
		Assert.assertEquals("Changed", bm.loadPost(p.getID()).getBody());

		// The test expects removePost to return something for an existing post, and loadPost to
		// give null after.
		Assert.assertNotNull(bm.removePost(p.getID()));
		Assert.assertNull(bm.loadPost(p.getID()));
	}
}
