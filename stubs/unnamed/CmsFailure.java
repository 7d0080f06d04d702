// Stands in for Bouncy Castle's CMSException: a CMS structure that could not be read.
package unnamed;

public class CmsFailure extends Exception {
    public CmsFailure(String message) {
        super(message);
    }

    public CmsFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
