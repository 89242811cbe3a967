package belvevia;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JList;

public class ListFiles implements FilenameFilter {
    protected String pattern;

    public ListFiles(String SuffixPattern) {
        pattern = SuffixPattern;
    }

    /**
     * Matches the suffix without regard to case.
     */
    public boolean accept(File dir, String name) {
    return name.toLowerCase().endsWith(pattern.toLowerCase());
    }

    public static void List(String match, JList l) {
        ListFiles nf = new ListFiles(match);
        File dir = new File(DIR_PATHS.ProfileLoad);
        // File.list returns null when ProfileLoad is not a readable directory, and then
        // strs.length throws.
        String[] strs = dir.list(nf);
        String []filNames=new String[strs.length];
        for (int i = 0; i < strs.length; i++) {
            // split takes a regex, so "." matches any character. "a.prf" gives "a".
            filNames[i] = strs[i].split(".prf")[0];
        }
        l.setListData(filNames);
    }
}
