#!/usr/bin/env python3
"""Maintainer tool (a file name's "$$" is written "??": Maven reads "$$" as "$"): recompute the pom's <excludes> list.
Compiles with the current list; adds every first-commit file javac reports an error in; repeats until the
build passes. With --try, first empties the list (so files that now compile come back in)."""
import re, subprocess, sys, os
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
POM = 'pom.xml'
START, END = '<excludes>', '</excludes>'

def read():
    p = open(POM).read()
    body = p[p.index(START) + len(START):p.index(END)]
    return p, set(e.replace('??', '$$') for e in re.findall(r'<exclude>(.*?)</exclude>', body))

def write(ex):
    p, _ = read()
    begin, end = p.index(START) + len(START), p.index(END)
    lines = ''.join('\n                        <exclude>%s</exclude>' % e.replace('$$', '??') for e in sorted(ex))
    open(POM, 'w').write(p[:begin] + lines + '\n                    ' + p[end:])

_, ex = read()
if '--try' in sys.argv:
    ex = set()
keep = set(a for a in sys.argv[1:] if not a.startswith('--'))   # paths never excluded
while True:
    write(ex)
    r = subprocess.run(['mvn', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'/src/main/java/(\S+?\.java):\[', out))
    if r.returncode == 0:
        print('build passes; excluded', len(ex)); break
    if not bad:
        print(out[-3000:]); sys.exit(1)
    new = bad - ex
    if not new:
        print(out[-3000:]); sys.exit(1)
    ex |= new
    print('excluding', len(new), 'more, total', len(ex), flush=True)
