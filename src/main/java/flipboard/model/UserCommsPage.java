package flipboard.model;

import java.io.Serializable;

/** One page of a message to the user: HTML title and text, and an image for light and dark mode. */
public class UserCommsPage implements Serializable {
    public String title;
    public String text;
    public Image image;
    public Image darkImage;

    /** An image of a page. */
    public static class Image implements Serializable {
        public String mediumURL;
    }
}
