/*
 * Typed response holder whose payload groups TrayFile entries into two lists, files and folders,
 * each null until set.
 */
package com.fenremex.broker.rong.request.bean;

import com.fenremex.broker.rong.function.business.tray.bean.TrayFile;

import java.util.List;

public class TrayListInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so creating an instance needs an enclosing
     * TrayListInfo. Its two lists are public fields and also have accessors.
     */
    public class Data{
        public List<TrayFile> files;
        public List<TrayFile> folders;

        public List<TrayFile> getFiles() {
            return files;
        }

        public void setFiles(List<TrayFile> files) {
            this.files = files;
        }

        public List<TrayFile> getFolders() {
            return folders;
        }

        public void setFolders(List<TrayFile> folders) {
            this.folders = folders;
        }
    }
}
