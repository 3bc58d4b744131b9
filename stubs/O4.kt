// Stand-in for an empty callback interface of an outside library (obfuscated package O4).
package O4

interface a_2
