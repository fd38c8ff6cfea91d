package com.synovik.quiz;

/** A question record of the quiz; MainActivity only makes new ones. */
public class Contact {
}
