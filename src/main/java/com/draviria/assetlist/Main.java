/*
 * Writes a file named assetList in the working directory that lists each regular file beneath it
 * as a relative path, one per line, and echoes each path to standard output. main turns Windows
 * mode on, and the recursive walk then uses it to turn backslashes into slashes before stripping
 * "./".
 */
package com.draviria.assetlist;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Main {

  public static void main(String[] args) {
    boolean forWindows = false;
    // Only the exact, case-sensitive first argument "windows" turns the mode on.
    if (args != null && args.length > 0)
      forWindows = args[0].equals("windows");
    updateInternalFiles(forWindows);
  }

  private static void updateInternalFiles(boolean forWindows) {
    File outFile = new File("assetList");
    try {
      FileWriter fstream = new FileWriter(outFile);
      BufferedWriter out = new BufferedWriter(fstream);
      getFilesFromDir(new File("./"), out, forWindows);
      // Closing flushes the buffered writer, so without it assetList could be left short or empty.
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static void getFilesFromDir(File dir, BufferedWriter out, boolean forWindows) {
    if (dir != null) {
      File[] listOfFiles = dir.listFiles();
      // unreadable directories and broken links yield no listing
      if (listOfFiles == null)
        return;
      for (int i = 0; i < listOfFiles.length; i++) {
        if (listOfFiles[i].isFile()) {
          try {
            String s = listOfFiles[i].getPath();
            if(forWindows)
              s = s.replace("\\", "/");
            // For example, "./img/a.png" becomes "img/a.png".
            s = s.replace("./", "");
            // skip git's own files: any path with a part that starts with ".git"
            if(!("/" + s.replace(File.separatorChar, '/')).contains("/.git")) {
              System.out.println(s);
              out.write(s+"\n");
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        } else {
          // Anything that is not a regular file is walked as a directory, and a null listing makes
          // that call return at once.
          getFilesFromDir(listOfFiles[i], out, forWindows);
        }
      }
    }
  }
}
