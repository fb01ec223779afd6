/*
 * Holds the areas list on the Application object so every activity in the process reads the same
 * list; it stays null until setAllareas is called.
 */
package info.androidhive.materialdesign.model;

import android.app.Application;

import java.util.ArrayList;

// Application-wide holder for the loaded areas
public class AllAreas extends Application {
    ArrayList<EknfakAreas> allareas;

    public ArrayList<EknfakAreas> getAllareas() {
        return allareas;
    }

    public void setAllareas(ArrayList<EknfakAreas> allareas) {
        this.allareas = allareas;
    }
}
