package src.hibernatebb.web;

public class NewUserServlet {
	private int has_inconsistent_hierarchy;

	// Built without the servlet API available, so construction always fails.
	public NewUserServlet() {
		throw new Error("Unresolved compilation problems: \n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tHttpServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tRequestDispatcher cannot be resolved to a type\n\tHttpSession cannot be resolved to a type\n");
	}

}
