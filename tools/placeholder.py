#!/usr/bin/env python3
"""Writes a plain placeholder image for missing art: one solid rounded-less rectangle of one colour (small PNG).
python3 tools/placeholder.py src/main/res/drawable/NAME.png RRGGBB [SIZE]"""
import struct, sys, zlib

path, rgb = sys.argv[1], bytes.fromhex(sys.argv[2])
size = int(sys.argv[3]) if len(sys.argv) > 3 else 24
raw = b"".join(b"\0" + rgb * size for _ in range(size))
chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
png = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")
open(path, "wb").write(png)
