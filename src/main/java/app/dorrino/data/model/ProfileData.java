/*
 * Groups a User, its prizes and the competition strings into one object.
 */
package app.dorrino.data.model;

import java.util.ArrayList;

public class ProfileData {

    public User user;

    public ArrayList<Prize> prizes;

    public CompetitionStrings competition;
}
