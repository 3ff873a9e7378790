/*
 * Supplies the fixed question sets for the three levels as new lists on each call. Each Question
 * takes its text, four options, the zero-based index of the right option and a category. The tests
 * find the right button through that index and a wrong one as the next index modulo four, so every
 * question needs exactly four options and an index from 0 to 3. Every level has five questions,
 * which the tests expect after the slash of the count, as in 1/5.
 */
package com.belvinia.adusquiz;

import java.util.Arrays;
import java.util.List;

/**
 * The questions of each level, harder from easy to hard.
 */
public class QuestionBank {

    /**
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove questions; each call
     * still builds new Question objects.
     */
    public static List<Question> getEasyQuestions() {
        // The third argument indexes the options from 0, so 1 in the first question picks Blue.
        return Arrays.asList(
                new Question("What colour is the sky on a clear day?",
                        new String[]{"Green", "Blue", "Red", "Yellow"}, 1, "Nature"),
                new Question("How many days are in a week?",
                        new String[]{"Seven", "Five", "Ten", "Six"}, 0, "General"),
                new Question("Which animal says \"moo\"?",
                        new String[]{"Dog", "Cat", "Sheep", "Cow"}, 3, "Animals"),
                new Question("What is 2 + 3?",
                        new String[]{"4", "6", "5", "7"}, 2, "Maths"),
                new Question("Which fruit is yellow and curved?",
                        new String[]{"Apple", "Banana", "Grape", "Cherry"}, 1, "Food"));
    }

    public static List<Question> getMediumQuestions() {
        // The list order is the play order the tests rely on: they answer questions.get(i) while
        // the i-th question is on screen.
        return Arrays.asList(
                new Question("What is the capital of France?",
                        new String[]{"Madrid", "Rome", "Paris", "Berlin"}, 2, "Geography"),
                new Question("How many continents are there?",
                        new String[]{"Seven", "Five", "Six", "Eight"}, 0, "Geography"),
                new Question("Which planet is known as the Red Planet?",
                        new String[]{"Venus", "Jupiter", "Saturn", "Mars"}, 3, "Science"),
                new Question("What is 12 x 12?",
                        new String[]{"124", "144", "132", "154"}, 1, "Maths"),
                new Question("Which gas do plants take in from the air?",
                        new String[]{"Oxygen", "Nitrogen", "Carbon dioxide", "Helium"}, 2, "Science"));
    }

    public static List<Question> getHardQuestions() {
        // The right indices here are 1, 0, 3, 2 and 3, so a wrong tap in the tests, (index + 1) %
        // 4, picks options 2, 1, 0, 3 and 0.
        return Arrays.asList(
                new Question("What is the chemical symbol for gold?",
                        new String[]{"Ag", "Au", "Gd", "Go"}, 1, "Science"),
                new Question("In which year did the First World War begin?",
                        new String[]{"1914", "1918", "1905", "1939"}, 0, "History"),
                new Question("What is the largest ocean on Earth?",
                        new String[]{"Atlantic", "Indian", "Arctic", "Pacific"}, 3, "Geography"),
                new Question("What is the square root of 169?",
                        new String[]{"12", "14", "13", "17"}, 2, "Maths"),
                new Question("Which organ produces insulin?",
                        new String[]{"Liver", "Kidney", "Heart", "Pancreas"}, 3, "Science"));
    }
}
