package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.mvp.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Photos found in one folder, grouped under the folder's name. Travels as the "info" extra.
 */
public class FileGroup implements Serializable {
    private String title;
    private ArrayList<File> files;
    private boolean selected;

    public FileGroup(String title, ArrayList<File> files) {
        this.title = title;
        this.files = files;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public boolean isSelected() {
        return selected;
    }
}
