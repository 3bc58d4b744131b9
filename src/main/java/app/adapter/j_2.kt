package app.adapter

/** The segment that a one-segment index hands back. */
class j_2
