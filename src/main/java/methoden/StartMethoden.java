/*
 * Starts the program by building the frame, which shows itself.
 */
package methoden;

public class StartMethoden {

	private static MethodenGui methodenGui;
	
	public static void main (String args[]) {
		methodenGui = new MethodenGui();
	}
}
