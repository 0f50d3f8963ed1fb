package com.apps.ms.clean.boos.mater.cn.ui.entity;

import java.io.File;

/**
 * One row of a file list: type 0 is a file, 1 and 2 are ad rows.
 */
public class Package {

    private int type;
    private boolean check;
    private File file;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
