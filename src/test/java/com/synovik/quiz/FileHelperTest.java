/*
 * Tests FileHelper on the plain JVM, with no Android involved. Copying a stream, and copying one
 * file path to another, must each reproduce every byte. Parsing a SQL script must drop its
 * comments and return one string per statement.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

public class FileHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void streamsAndFilesAreCopiedWhole() throws Exception {
        byte[] data = new byte[3000];
        // The bytes cycle through all 256 values over and over, so a copy that loses, truncates or
        // alters any value fails the array comparison.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        FileHelper.copyFile(new ByteArrayInputStream(data), copy);
        assertArrayEquals(data, copy.toByteArray());

        File from = folder.newFile();
        File to = folder.newFile();
        Files.write(from.toPath(), data);
        FileHelper.copyFile(from.getPath(), to.getPath());
        assertArrayEquals(data, Files.readAllBytes(to.toPath()));
    }

    @Test
    public void sqlScriptIsSplitWithoutComments() throws Exception {
        String script = "-- a line comment\n"
                + "CREATE TABLE a (x INT);\n"
                + "/* one line */\n"
                + "/* several\n lines; */\n"
                + "{ braces\n too; }\n"
                + "  INSERT INTO a\n  VALUES (1);\n";
        // Statements come back without their semicolons and with line breaks and leading indent
        // folded into single spaces, as the INSERT split over two lines shows.
        assertArrayEquals(new String[]{"CREATE TABLE a (x INT)", "INSERT INTO a VALUES (1)"},
                FileHelper.parseSqlFile(new StringReader(script)));
    }
}
