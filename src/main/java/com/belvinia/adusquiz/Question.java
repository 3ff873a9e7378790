/*
 * Holds one quiz question: its text, its answer options, the index of the correct option among
 * them, and a category label, all stored exactly as passed in.
 */
package com.belvinia.adusquiz;

public class Question {
    private String text;
    private String[] options;
    private int correctAnswer;
    private String category;

    public Question(String text, String[] options, int correctAnswer, String category) {
        this.text = text;
        this.options = options;
        this.correctAnswer = correctAnswer;
        this.category = category;
    }

    public String getText() { return text; }
    public String[] getOptions() { return options; }
    public int getCorrectAnswer() { return correctAnswer; }
    public String getCategory() { return category; }
}
