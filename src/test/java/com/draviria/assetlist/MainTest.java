package com.draviria.assetlist;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.BeforeClass;
import org.junit.Test;

// Runs in surefire's workingDirectory (target/work), which the tool lists as "./".
public class MainTest {

  @BeforeClass
  public static void makeFolder() throws Exception {
    Files.createDirectories(Paths.get("img"));
    Files.createDirectories(Paths.get(".git"));
    Files.write(Paths.get("img/a.png"), new byte[0]);
    Files.write(Paths.get("img/digits.png"), new byte[0]);
    Files.write(Paths.get("img\\b.png"), new byte[0]);
    Files.write(Paths.get(".git/config"), new byte[0]);
    Path broken = Paths.get("broken");
    Files.deleteIfExists(broken);
    Files.createSymbolicLink(broken, Paths.get("missing"));
  }

  private static void assertListed(String[] args, String... expected) throws Exception {
    Main.main(args);
    assertEquals(new HashSet<>(Arrays.asList(expected)),
        new HashSet<>(Files.readAllLines(Paths.get("assetList"))));
  }

  @Test
  public void listsFolderSkippingGitAndBrokenLinks() throws Exception {
    assertListed(new String[0], "assetList", "img/a.png", "img/digits.png", "img\\b.png");
  }

  @Test
  public void windowsTurnsBackslashesIntoSlashes() throws Exception {
    assertListed(new String[] {"windows"}, "assetList", "img/a.png", "img/digits.png", "img/b.png");
  }
}
