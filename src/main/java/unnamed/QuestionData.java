package unnamed;

import java.util.ArrayList;

/**
 * A batch of quiz questions of one set.
 */
public class QuestionData {
    public int set;
    public ArrayList<QuestionItem> questions;

    public static class QuestionItem {
        public String text;
        public ArrayList<String> answers;
        /** "A" to "D". */
        public String answer;
    }
}
