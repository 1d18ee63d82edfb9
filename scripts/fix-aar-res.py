#!/usr/bin/env python3
"""Rewrites a copy of a served AAR's res folder into what Debian's aapt 1 (framework API 29) reads:
<id name> tags, <macro> values, android: attributes redeclared with a format, and attributes newer
than API 29 (lStar)."""
import os
import re
import shutil
import sys

res = sys.argv[1]
# Folders for API 30 and later hold what aapt's framework lacks; the base folders serve instead.
for d in os.listdir(res):
    v = re.search(r'-v(\d+)', d)
    if v and int(v.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
files = []
for d, _, names in os.walk(res):
    files += [os.path.join(d, n) for n in names if n.endswith('.xml')]

macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
for f in files:
    with open(f, encoding='utf-8') as fh:
        for name, value in MACRO.findall(fh.read()):
            macros[name] = value.strip()


def resolve(m):
    value = macros.get(m.group(1), '@null')
    for _ in range(5):  # macros may name other macros
        value = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda n: macros.get(n.group(1), '@null'), value)
    return value


for f in files:
    with open(f, encoding='utf-8') as fh:
        s = fh.read()
    t = MACRO.sub('', s)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', resolve, t)
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]*)">\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'\s(android|app):lStar="[^"]*"', '', t)
    t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = t.replace('"@id/', '"@+id/')  # aapt 1 takes no forward reference to an id
    if t != s:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(t)
