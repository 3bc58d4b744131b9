// Stand-in for an empty callback interface of an outside library (obfuscated package E1).
package E1

interface f_2
