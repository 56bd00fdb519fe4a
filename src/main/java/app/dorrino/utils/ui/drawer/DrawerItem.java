/*
 * Holds the data for one drawer row: header rows use fullName and email, and menu rows use title
 * and count. The three-argument constructor leaves fullName and email null, which DrawerAdapter's
 * header branch skips.
 */
package app.dorrino.utils.ui.drawer;

public class DrawerItem
{
    private String fullName;
    private String email;
    private String title;
    private int count;
    private int extra;

    public DrawerItem(String fullName, String email, String title, int count, int extra)
    {
        this.fullName = fullName;
        this.email = email;
        this.title = title;
        this.count = count;
        this.extra = extra;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getTitle()
    {
        return title;
    }

    public int getCount()
    {
        return count;
    }

    public DrawerItem(String title, int count, int extra)
    {
        this.title = title;
        this.count = count;
        this.extra = extra;
    }
}
