package com.synovik.quiz;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.channels.FileChannel;

/**
 * Static helpers for copying streams or files and for splitting a SQL script into separate
 * statements.
 */
public class FileHelper {

    /**
     * Copies the contents of an InputStream into an OutputStream.
     *
     * @param in  the InputStream
     * @param out the OutputStream
     * @throws java.io.IOException if there is a problem accessing data from the InputStream or writing data to the
     *                             OutputStream
     */
    public static void copyFile(InputStream in, OutputStream out)
            throws IOException {
        byte buffer[] = new byte[1024];
        int read;
        try {
            // read(byte[]) on a non-empty buffer returns at least one byte or -1, so the loop ends
            // only at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            // The nested finally closes the input even if flushing or closing the output throws.
            // This method closes both streams, so callers must not use them afterwards.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }
    }

    /**
     * Copies the contents of a file into another file by passing the paths of the files.
     * @param from_file path and filename to the file to copy from
     * @param to_file path and filename to the file you want to copy to
     * @throws java.io.IOException if there is a problem accessing the file(s)
     */
    public static void copyFile(String from_file, String to_file) throws IOException {
        // The first path is read and the second is written. FileOutputStream creates or truncates
        // the destination before any byte is copied.
        copyFile(new File(from_file), new File(to_file));
    }

    /**
     * Copies the contents of a file into another file by passing the File objects of each.
     * @param from_file the file to copy from
     * @param to_file  the file you want to copy to
     * @throws java.io.IOException if there is a problem accessing the file(s)
     */
    public static void copyFile(File from_file, File to_file) throws IOException {
        // The input is closed even if the destination cannot be opened.
        FileInputStream in = new FileInputStream(from_file);
        try {
            copyFile(in, new FileOutputStream(to_file));
        } finally {
            in.close();
        }
    }

    /**
     * Copies the contents of a file into another file by passing the FileInputStream and
     * FileOutputStream.
     * @param from_stream the stream to to copy from
     * @param to_stream  the stream to to copy to
     * @throws java.io.IOException if there is a problem accessing the file(s)
     */
    public static void copyFile(FileInputStream from_stream, FileOutputStream to_stream)
            throws IOException {
        FileChannel in = from_stream.getChannel(), out = to_stream.getChannel();
        try {
            // Copies from byte 0 up to the size measured at this point, whatever the stream's
            // current read position is.
            in.transferTo(0, in.size(), out);
        } finally {
            try {
                if (in != null)
                    in.close();
            } finally {
                if (out != null)
                    out.close();
            }
        }
    }

    /**
     * This parses a SQL file and returns an array of strings made up of SQL queries.
     * @param sql_file path and filename to the sql file that will be parsed
     * @return String[] an array of SQL queries
     * @throws IOException if there is a problem accessing the file
     */
    public static String[] parseSqlFile(String sql_file) throws IOException {
        // FileReader decodes with the platform default charset.
        BufferedReader sql_reader = new BufferedReader(new FileReader(sql_file));
        return parseSqlFile(sql_reader);
    }

    /**
     * This parses a SQL file and returns an array of strings made up of SQL queries.
     * @param sql_stream InputStream of the sql file that will be parsed
     * @return String[] an array of SQL queries
     * @throws IOException if there is a problem accessing the file
     */
    public static String[] parseSqlFile(InputStream sql_stream) throws IOException {
        // InputStreamReader without a charset also uses the platform default.
        BufferedReader sql_reader = new BufferedReader(new InputStreamReader(sql_stream));
        return parseSqlFile(sql_reader);
    }

    /**
     * This parses a SQL file and returns an array of strings made up of SQL queries.
     * @param sql_stream Reader for the sql file that will be parsed
     * @return String[] an array of SQL queries
     * @throws IOException if there is a problem accessing the file
     */
    public static String[] parseSqlFile(Reader sql_stream) throws IOException {
        BufferedReader sql_reader = new BufferedReader(sql_stream);
        // sql_reader is declared BufferedReader, so this call goes to the BufferedReader overload
        // instead of back into this one.
        return parseSqlFile(sql_reader);
    }

    /**
     * This parses a SQL file and returns an array of strings made up of SQL queries.
     * @param sql_reader BufferedReader for the sql file that will be parsed
     * @return String[] an array of SQL queries
     * @throws IOException if there is a problem accessing the file
     */
    public static String[] parseSqlFile(BufferedReader sql_reader) throws IOException {
        // Start processing the file by reading a line and store it in a buffer.
        String line, temp;
        // The final split(";") drops trailing empty strings, so "A;B;" gives ["A","B"]. A script
        // with no statements gives one empty string, not an empty array.
        StringBuilder sb = new StringBuilder();
        String comment_check = null;

        //while there is data from the buffer to read
        while ((line = sql_reader.readLine()) != null) {

            //trim white spaces from the beginning/end
            line = line.trim();

            //go through any comments
            if (comment_check == null) {
                // A line that opens and closes a comment is skipped on its own. Otherwise every
                // following line is skipped until one ends with the matching closer.
                if (line.startsWith("/*")) {
                    if (!line.endsWith("*/"))
                        comment_check = "/*";
                } else if (line.startsWith("{")) {
                    if (!line.endsWith("}"))
                        comment_check = "{";
                } else if (!line.startsWith("--") && !line.equals("")) {
                    // Lines of one statement are joined with a space, so their words stay apart.
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ';')
                        sb.append(' ');
                    sb.append(line);
                }
            } else {
                // The closer counts only at the end of a trimmed line, and text on that line is
                // dropped too.
                if (comment_check.equals("/*")) {
                    if (line.endsWith("*/")) {
                        comment_check = null;
                    }
                } else if (comment_check.equals("{")) {
                    if (line.endsWith("}")) {
                        comment_check = null;
                    }
                }
            }// close if for checking if the line is a comment
        } //close while loop

        //close the buffer
        sql_reader.close();

        //convert the String builder to a String and the split it into an array of Strings
        return sb.toString().split(";");
    }
}
