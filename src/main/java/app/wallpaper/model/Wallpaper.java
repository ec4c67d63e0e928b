/*
 * Plain holder for a wallpaper's asset file name, filled from the favorites table.
 */
package app.wallpaper.model;

public class Wallpaper {
    public String fileName;
}
