/*
 * Declares an empty class in the logprint package.
 */
package logprint;

public class UploadLog {

}
