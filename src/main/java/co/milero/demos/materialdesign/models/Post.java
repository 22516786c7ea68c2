/*
 * Holds a post's title and text exactly as passed to the constructor, with no checks, so a null or
 * empty value comes back unchanged from its getter.
 */
package co.milero.demos.materialdesign.models;

public class Post {
    private String title;
    private String text;

    public Post(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }
}
