/*
 * Wraps a File. The no-argument constructor leaves file null until it is assigned.
 */
package app.dorrino.data.model;

import java.io.File;

public class ImageFile {

    public File file;

    public ImageFile() {
    }

    public ImageFile(File file) {
        this.file = file;
    }

}
