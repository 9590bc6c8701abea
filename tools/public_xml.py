#!/usr/bin/env python3
"""Writes res/values/public.xml from R.java: every resource that res/ defines is pinned to the value
R.java gives its name, so the packaged resource table and the compiled R agree. Fails when res/
defines a name that R.java lacks. Run by the build before aapt (pom.xml); the output is not kept in git."""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_java, res = sys.argv[1], sys.argv[2]
values = {}
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
    if m and kind:
        values[(kind, m.group(1))] = m.group(2)

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "string-array": "array", "integer-array": "array", "array": "array", "drawable": "drawable",
              "integer": "integer", "bool": "bool", "plurals": "plurals"}
defined = set()
layout_ids = set()  # ids that only a layout's "@+id/" names: defined below, since aapt needs a definition for a pin
out = os.path.join(res, "values", "public.xml")
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    path = os.path.join(res, folder)
    for name in sorted(os.listdir(path)):
        file = os.path.join(path, name)
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                for el in ET.parse(file).iter():
                    for attr_value in el.attrib.values():
                        if attr_value.startswith("@+id/"):
                            layout_ids.add(attr_value[5:])
            continue
        if file == out:
            continue
        for el in ET.parse(file).getroot():
            if el.tag == "item" and el.get("type"):
                defined.add((el.get("type"), el.get("name")))
            elif el.tag == "declare-styleable":
                defined.update(("attr", a.get("name")) for a in el if a.tag == "attr")
            elif el.tag in VALUE_TAGS:
                defined.add((VALUE_TAGS[el.tag], el.get("name")))

layout_ids -= {name for kind, name in defined if kind == "id"}
defined.update(("id", name) for name in layout_ids)
missing = sorted(k for k in defined if k not in values)
if missing:
    sys.exit("res/ defines names that R.java lacks: " + ", ".join("%s/%s" % k for k in missing))
with open(out, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/public_xml.py from R.java. -->\n<resources>\n')
    for name in sorted(layout_ids):
        f.write('    <item type="id" name="%s" />\n' % name)
    for kind, name in sorted(defined):
        f.write('    <public type="%s" name="%s" id="%s" />\n' % (kind, name, values[(kind, name)]))
    f.write("</resources>\n")
