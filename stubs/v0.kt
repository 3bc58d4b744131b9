// Stand-in for an empty value type of the media library (obfuscated package v0).
package v0

interface a_2
