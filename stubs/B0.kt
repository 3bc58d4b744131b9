// Stand-in for the media library's buffer and current-value types (obfuscated package B0).
package B0

class e_2

interface c_2
