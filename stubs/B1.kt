// Stand-in for the media library's load error action (obfuscated package B1).
package B1

class f_2
