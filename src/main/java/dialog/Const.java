/*
 * Corner radius shared by the loading and alert dialog drawables.
 */
package dialog;

public class Const {
	
	public static int cornerRadius=32;

}
