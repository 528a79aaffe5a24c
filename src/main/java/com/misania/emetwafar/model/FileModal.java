/*
 * Pairs a file path with its FileType; both fields start null, are set only through setters, and
 * have no Gson mapping.
 */
package com.misania.emetwafar.model;

import com.misania.emetwafar.utils.UtilsVariable.FileType;

public class FileModal
{
   private FileType type;
   private String path;

   public String getPath() {
      return path;
   }

   public FileType getType() {
      return type;
   }

   public void setPath(String path) {
      this.path = path;
   }

   public void setType(FileType type) {
      this.type = type;
   }
}
