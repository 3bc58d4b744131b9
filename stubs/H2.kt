// Stand-in for the segment that the media library's second index hands back (obfuscated package H2).
package H2

class j_2
